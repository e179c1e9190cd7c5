/*
 * Plain holder grouping three public Slot fields and eight public Region fields.
 */
package data;

import J5.Slot;

import u4.Region;

public final class Slots {
    public Slot primaryLeft, primaryCenter, primaryRight;
    public Region leftHalf, rightHalf, topHalf, bottomHalf;
    public Region topLeft, topRight, bottomLeft, bottomRight;

}
