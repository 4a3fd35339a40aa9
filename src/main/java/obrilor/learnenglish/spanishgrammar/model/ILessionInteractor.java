/*
 * Empty interface with no methods, implemented by LessionInteractionImpl.
 */
package obrilor.learnenglish.spanishgrammar.model;

public interface ILessionInteractor {
}
