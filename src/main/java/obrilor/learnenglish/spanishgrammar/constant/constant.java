/*
 * Holds the JSON keys read by the dao classes, the suffix for stored lesson scores, the starting
 * choice of an unanswered sentence and a server base address, all as static final values.
 */
package obrilor.learnenglish.spanishgrammar.constant;

/*
                        contans all constants for application
 */

public class constant {
    //constants for JSONObjects
    public static final String
            s_display = "display"
            ,s_filename = "fileName"
            ,s_level ="level"
            ,s_path = "path"
            ,s_parent ="parent"
            ,s_lession_score ="lession_score"
            ,s_lession_count ="lession_count"
            ,s_children = "children";
    //constants for JSONObjects
    public static final  String s_question = "question"
            ,s_anwers = "anwers"
            ,s_correctanswer = "correct";

    /**
     * Sentence starts each choice at this value, and getCorrect gives a read index or -2, so an
     * unanswered sentence never counts in LessionDaoImple.getResult.
     */
    public static final int s_none_choice = -99; //none choice value
    public static final String SERVER = "http://quiz-data.example/appdata/LearnSpanish/";
}
