/*
 * Groups an address, a proxy and a resolved socket address into one route held in final fields.
 * All three are required at construction, and two routes compare equal, and hash alike, exactly
 * when all three parts are equal.
 */
package com.squareup.okhttp;

import java.net.InetSocketAddress;
import java.net.Proxy;

/** Route to a server.*/
public final class z0_2 {
    public final Address a;
    public final Proxy b;
    public final InetSocketAddress c;

    /**
     * Each argument is checked in turn, so a null fails at once with a message naming the first
     * missing one.
     */
    public z0_2(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        if (address == null) {
            throw new NullPointerException("address == null");
        }
        if (proxy == null) {
            throw new NullPointerException("proxy == null");
        }
        if (inetSocketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        }
        this.a = address;
        this.b = proxy;
        this.c = inetSocketAddress;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof z0_2) {
            z0_2 other = (z0_2) obj;
            return a.equals(other.a)
                    && b.equals(other.b)
                    && c.equals(other.c);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + a.hashCode();
        result = 31 * result + b.hashCode();
        result = 31 * result + c.hashCode();
        return result;
    }
}
