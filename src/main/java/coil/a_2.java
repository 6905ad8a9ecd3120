/*
 * Holds a single instance a, enforced by the private constructor, plus a mutable static u_2 b that
 * is null until assigned.
 */
package coil;

public final class a_2 {
    public static u_2 b;
    public static final a_2 a = new a_2();

    private a_2() {}
}
