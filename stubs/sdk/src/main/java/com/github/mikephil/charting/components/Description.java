// Stand-in for MPAndroidChart's Description, which the registry doesn't serve.
// Only its enabled flag is kept: the stand-in chart draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
