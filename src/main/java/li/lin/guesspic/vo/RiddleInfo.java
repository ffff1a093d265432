package li.lin.guesspic.vo;

/**
 * One line of miyu.txt: the riddle and its answer.
 */
public class RiddleInfo {
    private int id;
    private String content;
    private String answer;

    public RiddleInfo(int id, String content, String answer) {
        this.id = id;
        this.content = content;
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }
}
