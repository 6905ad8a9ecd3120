/*
 * Builder for a c_2: it keeps five ArrayLists a to e, either empty or filled from an existing
 * c_2's matching lists, adds fetcher and mapper registrations as pairs with their Class, and c()
 * builds a new c_2 from all five.
 */
package coil;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.q0_2;

import mapping.Mapper;
import util.Lists;

public final class b_2 {
    public final ArrayList a;
    public final ArrayList b;
    public final ArrayList c;
    public final ArrayList d;
    public final ArrayList e;

    public b_2() {
        a = new ArrayList<>();
        b = new ArrayList<>();
        c = new ArrayList<>();
        d = new ArrayList<>();
        e = new ArrayList<>();
    }

    public b_2(c_2 components) {
        a = q0_2.j0((Collection) components.a);
        b = q0_2.j0((Collection) components.b);
        c = q0_2.j0((Collection) components.c);
        d = q0_2.j0((Collection) components.d);
        e = q0_2.j0((Collection) components.e);
    }

    /**
     * Appends to d in call order, so earlier registrations stay ahead of later ones.
     */
    public final void a(coil.fetch.m_2 fetcher, Class type) {
        d.add(new Pair<>(fetcher, type));
    }

    public final void b(Mapper mapper, Class type) {
        b.add(new Pair<>(mapper, type));
    }

    public final c_2 c() {
        return new c_2(Lists.toList(a), Lists.toList(b), Lists.toList(c), Lists.toList(d), Lists.toList(e), null);
    }
}
