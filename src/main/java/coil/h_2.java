package coil;

public interface h_2 extends coil.request.h_2 {
    d_2 a = begin$a();

    /**
     * e_2.a is read first so e_2 is initialised before the value is created.
     */
    static d_2 begin$a() {
        // reads e_2.a before the value is created
        int ignored = e_2.a;
        return new d_2();
    }
}
