package uk.co.ralvavio.nbrownapp.screens.productSearch;

/**
 * Interface para o ponto de entrada da busca de produtos.
 */
public interface ProductSearchEntryPoint {
}
