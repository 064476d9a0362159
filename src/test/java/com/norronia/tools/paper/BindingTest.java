/*
 * Checks two view-binding classes: inflate fills every bound view field, and bind on a tree that
 * lacks a required view throws a NullPointerException whose message gives that view's full
 * resource name.
 */
package com.norronia.tools.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norronia.tools.paper.databinding.SpinnerCheckItemBinding;
import com.norronia.tools.paper.databinding.UpdateBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindingsGiveTheirLayoutsViews() {
        UpdateBinding update = UpdateBinding.inflate(inflater);
        assertNotNull(update.updateAgree);
        assertNotNull(update.updateContent);
        assertNotNull(update.updateIgnore);
        assertNotNull(update.updateTime);
        assertNotNull(update.updateTitle);
        SpinnerCheckItemBinding item = SpinnerCheckItemBinding.inflate(inflater);
        // In the spinner check item layout the bound text1 view is the root itself, so getRoot and
        // text1 are one object.
        assertSame(item.getRoot(), item.text1);
    }

    @Test
    public void aMissingViewIsNamed() {
        LinearLayout root = UpdateBinding.inflate(inflater).getRoot();
        // Removing update_time from a freshly inflated tree leaves bind one required view short,
        // which is the case the message must name.
        root.removeView(root.findViewById(R.id.update_time));
        try {
            UpdateBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.norronia.tools.paper:id/update_time", e.getMessage());
        }
    }
}
