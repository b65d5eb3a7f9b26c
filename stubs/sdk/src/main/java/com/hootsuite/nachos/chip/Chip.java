// Stand-in for nachos (com.hootsuite.android:nachos), which the registry doesn't serve.
package com.hootsuite.nachos.chip;

public interface Chip {

    /**
     * The chip's value, as typed before it was turned into a chip.
     */
    CharSequence getText();

    Object getData();
}
