/*
 * Tests small launcher helpers one at a time: animation group cancelling, the cancel dialog
 * listener, flag keys, the flag-clearing operator, the empty value, and JSON values and their
 * writer.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

  @Test
  public void animationGroupCancelsEveryAnimation() {
    // start does nothing, so the group never runs its animations and only cancelAll acts on them.
    AnimationGroup group = new AnimationGroup(true) {
      @Override
      public void start() {}
    };
    Animation first = new AlphaAnimation(0, 1);
    Animation second = new AlphaAnimation(1, 0);
    first.start();
    second.start();
    group.animations.add(first);
    group.animations.add(second);
    group.cancelAll();
    // Both animations end with a start time of Long.MIN_VALUE, and cancelAll leaves the group's
    // running flag set.
    assertEquals(Long.MIN_VALUE, first.getStartTime());
    assertEquals(Long.MIN_VALUE, second.getStartTime());
    assertTrue(group.running);
  }

  @Test
  public void cancelListenerCancelsTheDialogAndRefusesNull() {
    AlertDialog dialog = new AppDialog(Robolectric.setupActivity(Launcher.class));
    dialog.show();
    // The listener dismisses the dialog it is given and throws a NullPointerException for null,
    // with a message ending in the word dialog.
    CancelDialogClickListener.INSTANCE.onClick(dialog, 0);
    assertTrue(shadowOf(dialog).hasBeenDismissed());
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> CancelDialogClickListener.INSTANCE.onClick(null, 0));
    assertTrue(e.getMessage().endsWith("dialog"));
  }

  @Test
  public void keysOperatorsAndValuesCompareAndClear() {
    Map<ClassFlagKey, String> map = new HashMap<>();
    map.put(new ClassFlagKey(String.class, true, null), "a");
    assertEquals("a", map.get(new ClassFlagKey(String.class, true, null)));
    // Keys with the same class and flags are equal for hash lookups, and changing the boolean
    // gives a different key.
    assertEquals(null, map.get(new ClassFlagKey(String.class, false, null)));
    // Worked: 0b1011 with the bits of 0b0011 cleared leaves 0b1000.
    assertEquals(0b1000, new ClearFlagsOperator(0b0011).apply(0b1011));
    assertEquals(EmptyValue.EMPTY, new EmptyValue());
    assertEquals(EmptyValue.EMPTY.hashCode(), new EmptyValue().hashCode());
    assertNotEquals(EmptyValue.EMPTY, new Object());
  }

  @Test
  public void jsonPrimitivesRenderAsJsonText() {
    // toString gives JSON text. Strings are quoted with inner quotes and the newline escaped,
    // numbers and booleans are bare, and NaN is the bare word.
    assertEquals("\"say \\\"hi\\\"\\n\"", new JsonPrimitiveValue("say \"hi\"\n").toString());
    assertEquals("42", new JsonPrimitiveValue(42).toString());
    assertEquals("true", new JsonPrimitiveValue(true).toString());
    assertEquals("NaN", new JsonPrimitiveValue(Double.NaN).toString());
    // asString gives the raw string, without the quotes that toString adds.
    assertEquals("x", new JsonPrimitiveValue("x").getAsJsonPrimitive().asString());
  }

  @Test
  public void strictWriterRefusesNumbersJsonCannotHold() throws Exception {
    JsonTextWriter writer = new JsonTextWriter(new StringWriter());
    // The strict writer refuses an infinite number with an IllegalArgumentException instead of
    // writing it.
    assertThrows(IllegalArgumentException.class,
        () -> JsonWriterAdapters.JSON_VALUE_ADAPTER.write(writer,
            new JsonPrimitiveValue(Double.POSITIVE_INFINITY)));
  }
}
