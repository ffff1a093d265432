// Stand-in for the JChineseConvertor library, which no registry serves: it hands the
// Simplified/Traditional conversion to icu4j's transliterators.
package taobe.tec.jcc;

import com.ibm.icu.text.Transliterator;

import java.io.IOException;

public class JChineseConvertor {
    private static JChineseConvertor instance;
    private final Transliterator s2t = Transliterator.getInstance("Simplified-Traditional");
    private final Transliterator t2s = Transliterator.getInstance("Traditional-Simplified");

    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (instance == null) {
            instance = new JChineseConvertor();
        }
        return instance;
    }

    public String s2t(String str) {
        return s2t.transliterate(str);
    }

    public String t2s(String str) {
        return t2s.transliterate(str);
    }
}
