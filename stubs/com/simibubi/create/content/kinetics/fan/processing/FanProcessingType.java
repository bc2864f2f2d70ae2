// Stand-in for Create's FanProcessingType: counts the items it processed.
package com.simibubi.create.content.kinetics.fan.processing;

public class FanProcessingType {
    public int processed;
}
