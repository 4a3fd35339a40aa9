/*
 * A single lazily created instance carries one boolean between screens, so a request raised
 * elsewhere with setShow(true) stays visible to any later isShow call until setShow(false) clears
 * it.
 */
package obrilor.learnenglish.spanishgrammar.control;

/*
    Keeps the flag that asks the categories screen for one ad
 */
public class AdsController {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static AdsController instance;
    /**
     * False until first set, so no ad is asked for before any setShow(true).
     */
    private boolean show;

    public static AdsController getInstance(){
        if(instance==null)
            instance = new AdsController();
        return instance;
    }

    //return whether an ad is asked for
    public boolean isShow() {
        return show;
    }

    //ask for an ad, or clear the request
    public void setShow(boolean show) {
        this.show = show;
    }
}
