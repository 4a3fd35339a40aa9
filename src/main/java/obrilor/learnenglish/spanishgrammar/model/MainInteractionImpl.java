/*
 * Empty implementation of IMainInteractor, which declares no methods either.
 */
package obrilor.learnenglish.spanishgrammar.model;

public class MainInteractionImpl implements IMainInteractor {

}
