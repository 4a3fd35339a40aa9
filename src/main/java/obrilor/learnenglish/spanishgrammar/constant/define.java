package obrilor.learnenglish.spanishgrammar.constant;

/*
    Defines all constants for classes
 */
public class define {
    /**
     * Message codes; each value is distinct so a receiver can tell them apart.
     */
    public static final int MSG_NO_CONNECT = 0;
    public static final int MSG_LOAD_DATA_ERROR = 1;
    public static final int MSG_UPDATE_NEXT= 2;
}
