package com.midavel.slicefish;

/**
 * Preko horizontalnog poravnanja odredjujemo za koju koordinatu iscrtavanje sadrzaja odredjuje.
 * 
 */
public enum Alignment {
	/** Levo poravnanje  */
	LEFT,
	/** Centralno poravnanje  */
	CENTER,
	/** Desno poravnanje  */
	RIGHT
}
