package li.lin.guesspic.vo;

/**
 * One row of the question database's table name.
 */
public class QuestionInfo {
    private int id;
    private String key1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }
}
