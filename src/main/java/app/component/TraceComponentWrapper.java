/*
 * Runs the held component's f.a(container) inside an android.os.Trace section named sectionName,
 * and the finally block ends that section even when the call throws.
 */
package app.component;

import android.os.Trace;

import n4.b_2;
import n4.c_2;
import n4.e_2;

public final class TraceComponentWrapper implements e_2 {

  public final String sectionName;
  public final b_2 component;

  public TraceComponentWrapper(String sectionName, b_2 component) {
    this.sectionName = sectionName;
    this.component = component;
  }

  @Override
  public final Object a(c_2 container) {
    try {
      Trace.beginSection(sectionName);
      return component.f.a(container);
    } finally {
      Trace.endSection();
    }
  }
}
