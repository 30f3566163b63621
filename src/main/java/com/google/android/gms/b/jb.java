/*
 * Holds the values passed in as birthday, gender, keywords, location, test mode, image orientation
 * and a family flag. The constructor sets them once and the interface getters return them. The
 * Date and the Set are stored by reference, so later changes the caller makes to them show through
 * the getters.
 */
package com.google.android.gms.b;

import android.location.Location;

import com.google.android.gms.ads.mediation.l57opyGGpiqqEqtIfAxV9GzuzgMEE7iY4w7jM3PjQUqj4tbfYTFuPX8lWQGC;

import java.util.Date;
import java.util.Set;

@mu
public final class jb implements l57opyGGpiqqEqtIfAxV9GzuzgMEE7iY4w7jM3PjQUqj4tbfYTFuPX8lWQGC {

	private final Date Qf;
	private final int RT;
	private final Set Qh;
	private final Location Qj;
	private final boolean Qi;
	private final int auY;
	private final boolean Se;

	/**
	 * No argument is checked, so a null birthday, keywords or location is stored as null and
	 * returned as null.
	 */
	public jb(Date birthday, int gender, Set keywords, Location location, boolean testMode, int imageOrientation, boolean designedForFamilies) {
		Qf = birthday;
		RT = gender;
		Qh = keywords;
		Qj = location;
		Qi = testMode;
		auY = imageOrientation;
		Se = designedForFamilies;
	}

	@Override
	public Date la() {
		return Qf;
	}

	@Override
	public int lc() {
		return RT;
	}

	@Override
	public Set ld() {
		return Qh;
	}

	@Override
	public Location le() {
		return Qj;
	}

	@Override
	public boolean lo() {
		// Returns the designedForFamilies argument, not the test-mode value.
		return Se;
	}

	@Override
	public int oL() {
		return auY;
	}

	@Override
	public boolean oM() {
		return Qi;
	}
}
