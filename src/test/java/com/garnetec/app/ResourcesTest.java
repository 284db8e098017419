/*
 * Checks in a single Robolectric test that every layout and menu resource inflates. Each fault
 * goes into one list, and one assertion at the end reports them all together. Data-binding layouts
 * come from the core mapper's private tag table; each one must inflate to the expected generated
 * class and leave no final instance field null. The plain layouts are the files in
 * src/main/res/layout whose ids are not in that table, and the view ids listed for them in
 * plain-layout-ids.txt must resolve to one of the listed classes. Every menu in src/main/res/menu
 * must have items, and every item must have an icon.
 */
package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Walks the data-binding mapper's layouts, the plain layouts with the ids their classes look up
 * (plain-layout-ids.txt, from the code's findViewById calls and casts) and the menus, in the
 * launcher activity's themed context.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void layoutsAndMenusInflate() throws Exception {
        MainActivity activity = AppRun.start();
        // A copy of the configuration with smallestScreenWidthDp 600 makes sw600dp-qualified
        // layouts resolve to their own variants; the theme wrapper lets themed attributes resolve
        // in that context.
        Configuration wide = new Configuration(activity.getResources().getConfiguration());
        wide.smallestScreenWidthDp = 600;
        Context sw600dp = new ContextThemeWrapper(activity.createConfigurationContext(wide), R.style.GarnetecBaseTheme);
        List<String> faults = new ArrayList<>();

        // Keys look like folder/name plus a two-character suffix, for example
        // "layout-sw600dp/item_card_0".
        Map<String, Integer> bindingLayouts = mapperLayouts();
        for (Map.Entry<String, Integer> entry : bindingLayouts.entrySet()) {
            String tag = entry.getKey();
            String folder = tag.substring(0, tag.indexOf('/'));
            // For that example, folder is "layout-sw600dp" and name is "item_card", because the
            // last two characters are cut.
            String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
            // The example gives ItemCard + Binding + camel("_sw600dp") = "Sw600dp" + Impl, so the
            // result is ItemCardBindingSw600dpImpl; a plain "layout" folder leaves an empty middle
            // part, giving ItemCardBindingImpl.
            String expected = camel(name) + "Binding" + camel(folder.replace("layout", "").replace('-', '_')) + "Impl";
            try {
                // Only the unqualified folder uses the activity; every qualified folder is
                // inflated in the sw600dp context.
                Context context = folder.equals("layout") ? activity : sw600dp;
                // The parent FrameLayout only supplies layout params, and passing false keeps the
                // view unattached.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), entry.getValue(), new FrameLayout(context), false);
                if (!binding.getClass().getSimpleName().equals(expected)) {
                    faults.add(tag + ": " + binding.getClass().getSimpleName());
                }
                // Walks from the generated Impl class up through its abstract binding class and
                // stops at ViewDataBinding, so only generated fields are checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        field.setAccessible(true);
                        // Generated bindings hold views in final instance fields, so a null one
                        // means that view was not found in this layout variant.
                        if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                            faults.add(tag + ": null " + field.getName());
                        }
                    }
                }
            } catch (RuntimeException e) {
                // Inflation errors are recorded and the loop goes on to the next layout instead of
                // failing at once.
                faults.add(tag + ": " + e);
            }
        }

        Map<String, String[]> lookedUp = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("plain-layout-ids.txt"), StandardCharsets.UTF_8))) {
            // Each line is split on spaces and stored whole under its first token, the layout
            // name; that name token has no colon, so the loop below skips it.
            in.lines().map(line -> line.split(" ")).forEach(parts -> lookedUp.put(parts[0], parts));
        }
        // The path is relative to the working directory, so the test must run from the module
        // directory.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            // Layouts already handled as bindings are skipped by comparing resource ids.
            if (bindingLayouts.containsValue(id)) {
                continue;
            }
            try {
                View root = LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), false);
                // The default array holds a single null, so a layout without a line in the file is
                // only inflated and not checked further.
                for (String idAndClasses : lookedUp.getOrDefault(name, new String[1])) {
                    if (idAndClasses != null && idAndClasses.contains(":")) {
                        // Entries have the form id:Class|Class, where any listed class is
                        // accepted.
                        String[] parts = idAndClasses.split(":");
                        View view = root.findViewById(R.id.class.getField(parts[0]).getInt(null));
                        if (view == null || !isAny(view, parts[1].split("\\|"))) {
                            faults.add(name + ": " + idAndClasses + " is " + view);
                        }
                    }
                }
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
            }
        }

        for (File file : new File("src/main/res/menu").listFiles()) {
            String name = file.getName().replace(".xml", "");
            // A PopupMenu is used only to get an empty Menu to inflate into.
            Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
            activity.getMenuInflater().inflate(R.menu.class.getField(name).getInt(null), menu);
            // An empty menu fails at once through assertTrue, instead of being collected with the
            // other faults.
            assertTrue(name, menu.size() > 0);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.getIcon() == null) {
                    faults.add(name + ": no icon on " + item.getTitle());
                }
            }
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** The core mapper's own table of layout tags, which its getDataBinder checks the root tag against. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> mapperLayouts() throws ReflectiveOperationException {
        // Class.forName initialises the nested class, so its static sKeys map is already filled
        // when read.
        Class<?> lookup = Class.forName("com.garnetec.core.DataBinderMapperImpl$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        return (Map<String, Integer>) keys.get(null);
    }

    private static boolean isAny(View view, String[] classNames) {
        for (String className : classNames) {
            try {
                // Names without a dot are taken from android.widget, for example "TextView".
                if (Class.forName(className.contains(".") ? className : "android.widget." + className).isInstance(view)) {
                    return true;
                }
            } catch (ClassNotFoundException e) {
                // An unknown class name raises AssertionError, which is not a RuntimeException, so
                // the catch in the layout loop does not collect it and the test fails immediately.
                throw new AssertionError(e);
            }
        }
        return false;
    }

    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        // Empty parts are dropped, so "_sw600dp" gives "Sw600dp" and "item_card" gives "ItemCard".
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return out.toString();
    }
}
