package coil;

public interface g_2 {
    androidx.compose.ui.graphics.colorspace.j_2 N1 = begin$N1();

    /**
     * f_2.a is read first so f_2 is initialised before N1 is created.
     */
    static androidx.compose.ui.graphics.colorspace.j_2 begin$N1() {
        // reads f_2.a before the value is created
        int ignored = f_2.a;
        return new androidx.compose.ui.graphics.colorspace.j_2(5);
    }
}
