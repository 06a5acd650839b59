package app.ads;

import androidx.annotation.RestrictTo;

/**
 * 仅供内部使用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalMarker { }
