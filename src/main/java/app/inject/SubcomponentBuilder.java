/*
 * Holds eleven publicly assignable module slots, one for each parameter of the AppComponent
 * constructor and in the same order. Nothing here sets or checks them, so any slot left unassigned
 * stays null. The registry given to the public constructor is not stored.
 */
package app.inject;

import modules.ApiModule;
import modules.AuthModule;
import modules.ClockModule;
import modules.CryptoModule;
import modules.EventBusModule;
import modules.EventModule;
import modules.FileModule;
import modules.JobModule;
import modules.QueueModule;
import modules.SessionModule;
import modules.StoreModule;

public final class SubcomponentBuilder {
    public EventBusModule serviceModule;
    public StoreModule storeModule;
    public ApiModule apiModule;
    public AuthModule authModule;
    public FileModule fileModule;
    public CryptoModule cryptoModule;
    public SessionModule sessionModule;
    public JobModule jobModule;
    public EventModule eventModule;
    public ClockModule clockModule;
    public QueueModule queueModule;

    // The parameter only selects this constructor from outside the class.
    public SubcomponentBuilder(ServiceRegistry registry) {
        this();
    }

    private SubcomponentBuilder() {}
}
