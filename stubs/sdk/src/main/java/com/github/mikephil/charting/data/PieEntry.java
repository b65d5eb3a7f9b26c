// Stand-in for MPAndroidChart's PieEntry, which the registry doesn't serve.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
