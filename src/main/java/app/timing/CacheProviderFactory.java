/*
 * Creates cache providers by lookup-extra type. Both arguments must be non-null, Controller gets a
 * StatRecord, and every other type goes to the default factory.
 */
package app.timing;

import android.content.Context;

import app.network.dns.BgmRepository;
import app.network.dns.CacheProvider;
import app.network.dns.service.remote.Controller;

public final class CacheProviderFactory implements CacheProvider.Factory {
  @Override
  public <LookupExtraImpl extends BgmRepository.LookupExtra> CacheProvider<LookupExtraImpl> create(Class<LookupExtraImpl> klass, Context context) {
    if (klass==null) {
      throw new IllegalArgumentException("klass".concat(" can not be null"));
    }
    if (context==null) {
      throw new IllegalArgumentException("context".concat(" can not be null"));
    }
    if (Controller.class.equals(klass)) {
      // The cast through the raw CacheProvider type lets a StatRecord be returned under the
      // caller's type parameter. It is reached only when klass is Controller.
      return (CacheProvider<LookupExtraImpl>) (CacheProvider) new StatRecord(context);
    }
    return CacheProvider.Factory.DEFAULT.create(klass, context);
  }
}
