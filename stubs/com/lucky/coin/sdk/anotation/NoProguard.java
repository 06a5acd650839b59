// Stands in for the coin SDK's keep-marker annotation (com.lucky.coin.sdk), which no registry serves.
package com.lucky.coin.sdk.anotation;

public @interface NoProguard {
}
