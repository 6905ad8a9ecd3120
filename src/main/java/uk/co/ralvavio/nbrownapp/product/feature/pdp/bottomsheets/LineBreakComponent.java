/*
 * Stateless singleton PDP component. It has no fields, so the type test alone decides equality,
 * one constant hash code keeps hashing consistent with equals, and toString returns the class
 * name.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets;

public final class LineBreakComponent extends PdpComponent {
    public static final LineBreakComponent INSTANCE = new LineBreakComponent();

    private LineBreakComponent() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other object that is also a LineBreakComponent counts as equal, because there is no
        // state to compare.
        if (!(obj instanceof LineBreakComponent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -315315267;
    }

    @Override
    public final String toString() {
        return "LineBreakComponent";
    }
}
