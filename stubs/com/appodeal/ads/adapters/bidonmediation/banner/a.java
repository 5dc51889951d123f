// Stand-in for com.appodeal.ads.adapters.bidonmediation.banner.a (the adapter's obfuscated task; tag 6 runs the Action).
package com.appodeal.ads.adapters.bidonmediation.banner;

import unnamed.Action;

public final class a implements Runnable {
    private final Object c;

    public a(Object a, Object b, Object c, byte tag) {
        this.c = c;
    }

    @Override
    public void run() {
        ((Action) c).invoke();
    }
}
