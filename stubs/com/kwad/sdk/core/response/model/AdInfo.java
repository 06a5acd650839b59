// Stand-in for the Kuaishou SDK's ad info (com.kwad.sdk.core.response.model.AdInfo, a vendor SDK no
// registry serves). This project only holds it as a type.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
