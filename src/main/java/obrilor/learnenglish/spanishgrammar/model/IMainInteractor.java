/*
 * Declares no methods; MainInteractionImpl implements it without adding any members.
 */
package obrilor.learnenglish.spanishgrammar.model;

public interface IMainInteractor {

}
