package com.mcorona;

/**
 * The same screen as conc, opened from the screen between levels.
 */
public class lan extends conc {
}
