/*
 * Interface that supplies a custom URL and a country string whenever asked.
 */
package com.hihonor.cloudclient.xhttp.api;

public interface IGRSConfigProvider
{
     String customUrl();
     
     String country();
}
