package uk.co.ralvavio.nbrownapp.network.objects.cms;

import java.util.Comparator;
import java.util.List;

import app.content.model.ProductDetailsObject;

/**
 * Orders products by the position of the first requested code that holds their product number;
 * products no code holds go last.
 */
public final class ProductCodeOrderComparator implements Comparator<ProductDetailsObject> {
    private final List<String> productCodes;

    public ProductCodeOrderComparator(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    private int position(ProductDetailsObject product) {
        for (int i = 0; i < productCodes.size(); i++) {
            if (productCodes.get(i).contains(product.getProductNumber())) return i;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int compare(ProductDetailsObject first, ProductDetailsObject second) {
        return Integer.compare(position(first), position(second));
    }
}
