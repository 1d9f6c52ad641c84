// Stand-in for a Mojang library of the server, not the real one: only what the plug-in calls.
package com.mojang.datafixers.util;

public final class Pair<F, S> {
    private final F first;
    private final S second;

    private Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    @Override
    public String toString() {
        return first + "=" + second;
    }
}
