/*
 * Rebuilds a registrar's component list in the same order, and for each component whose field a is
 * non-null it builds a copy with fields a to e and g unchanged and field f replaced by a
 * TraceComponentWrapper that uses a as the section name. Components whose a is null are added as
 * they are.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import n4.b_2;
import n4.f_2;

public class ComponentTracingRegistrar implements f_2 {

  @Override
  public List<b_2<?>> a(ComponentRegistrar registrar) {
    List<b_2<?>> components = new ArrayList<>();
    for (b_2<?> component : registrar.getComponents()) {
      String sectionName = component.a;
      if (sectionName != null) {
        // Named components get a factory that wraps creation in a trace section.
        component =
                new b_2<>(
                        component.a,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        new TraceComponentWrapper(sectionName, component),
                        component.g);
      }
      components.add(component);
    }
    return components;
  }
}
