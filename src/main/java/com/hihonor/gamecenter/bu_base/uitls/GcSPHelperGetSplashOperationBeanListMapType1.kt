/*
 * Gson type token keeping the element type when reading an ArrayList of SplashOperationBean from
 * JSON.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import java.util.ArrayList

class GcSPHelperGetSplashOperationBeanListMapType1 : TypeToken<ArrayList<SplashOperationBean>>()
