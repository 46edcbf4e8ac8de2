package com.glisco.numismaticoverhaul.client.gui;

/** Stand-in for Numismatic Overhaul's purse popup, the mixin's target; the host weaves it. */
public class PurseLayerElement {
}
