package uk.co.ralvavio.nbrownapp;

import androidx.lifecycle.i1_2;
import fi.b_2;

/**
 * Holds one ViewModelFactory for each index from 0 to 15, all built when this component is built
 * and each bound to this component and to its app and parent components. The field names sort as
 * strings, but each providerN gets index N.
 */
public final class ViewModelComponentImpl extends ComponentBase {
    public final i1_2 owner;

    public final ViewModelFactory provider0;

    public final ViewModelFactory provider1;

    public final ViewModelFactory provider10;

    public final ViewModelFactory provider11;

    public final ViewModelFactory provider12;

    public final ViewModelFactory provider13;

    public final ViewModelFactory provider14;

    public final ViewModelFactory provider15;

    public final ViewModelFactory provider2;

    public final ViewModelFactory provider3;

    public final ViewModelFactory provider4;

    public final ViewModelFactory provider5;

    public final ViewModelFactory provider6;

    public final ViewModelFactory provider7;

    public final ViewModelFactory provider8;

    public final ViewModelFactory provider9;

    // The trailing int only distinguishes this accessible constructor from the private one.
    public ViewModelComponentImpl(AppComponent appComponent, ParentComponent parentComponent, i1_2 owner, b_2 savedStateHandleHolder, int unusedMarker) {
        this(appComponent, parentComponent, owner, savedStateHandleHolder);
    }

    private ViewModelComponentImpl(AppComponent appComponent, ParentComponent parentComponent, i1_2 owner, b_2 savedStateHandleHolder) {
        this.owner = owner;
        // owner is set above before any factory exists, but this is passed while the later
        // provider fields are still null. A factory must not read another provider from its own
        // constructor.
        this.provider0 = new ViewModelFactory(appComponent, parentComponent, this, 0);
        this.provider1 = new ViewModelFactory(appComponent, parentComponent, this, 1);
        this.provider2 = new ViewModelFactory(appComponent, parentComponent, this, 2);
        this.provider3 = new ViewModelFactory(appComponent, parentComponent, this, 3);
        this.provider4 = new ViewModelFactory(appComponent, parentComponent, this, 4);
        this.provider5 = new ViewModelFactory(appComponent, parentComponent, this, 5);
        this.provider6 = new ViewModelFactory(appComponent, parentComponent, this, 6);
        this.provider7 = new ViewModelFactory(appComponent, parentComponent, this, 7);
        this.provider8 = new ViewModelFactory(appComponent, parentComponent, this, 8);
        this.provider9 = new ViewModelFactory(appComponent, parentComponent, this, 9);
        this.provider10 = new ViewModelFactory(appComponent, parentComponent, this, 10);
        this.provider11 = new ViewModelFactory(appComponent, parentComponent, this, 11);
        this.provider12 = new ViewModelFactory(appComponent, parentComponent, this, 12);
        this.provider13 = new ViewModelFactory(appComponent, parentComponent, this, 13);
        this.provider14 = new ViewModelFactory(appComponent, parentComponent, this, 14);
        this.provider15 = new ViewModelFactory(appComponent, parentComponent, this, 15);
    }
}
