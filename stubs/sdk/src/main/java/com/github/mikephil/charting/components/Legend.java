// Stand-in for MPAndroidChart's Legend, which the registry doesn't serve.
// Only its enabled flag is kept: the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
