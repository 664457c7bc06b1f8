/*
 * Contract a screen provides so a presenter can build a paged, date-bounded POST request and
 * receive the parsed rows or an error message.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.Person_mondetial;

import java.util.Map;

import org.json.JSONArray;

public interface MoneyView {
  Map<String,String> getMap();
  void addMsg(JSONArray js, int requestCode);
  void addError(String msg,int requestCode);

  String getPostDateUri();

  String getStartTime();

  String getEndTime();

  String getPageCode();
}
