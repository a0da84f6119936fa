// Stand-in for ironSource's Placement (stubs/): an empty placeholder passed to reward callbacks.
package com.ironsource.mediationsdk.model;

public class Placement {
}
