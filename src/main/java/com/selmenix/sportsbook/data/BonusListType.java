package com.selmenix.sportsbook.data;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.a.a.d;

final class BonusListType extends TypeToken<ArrayList<d>> {
}
