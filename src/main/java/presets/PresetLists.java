/*
 * Holds nine fixed lists of transition indices as shared static fields; each list has five
 * entries.
 */
package presets;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Transition groups 101 to 109 of assets/transitions/transition_list_group.json, each a list of
 * TransitionUtils.createTransition indices that the slides cycle through.
 */
public final class PresetLists {
   /**
    * Static fields, so the instance only gives callers a reference to the class; the private
    * constructor allows no other.
    */
   public static final PresetLists INSTANCE = new PresetLists();
   /** 101 Wipe */
   public static final ArrayList<Integer> presets1 = new ArrayList<>(Arrays.asList(8, 9, 7, 6, 36));
   /** 102 Zoom */
   public static final ArrayList<Integer> presets2 = new ArrayList<>(Arrays.asList(25, 34, 12, 38, 24));
   /** 103 Circle */
   public static final ArrayList<Integer> presets3 = new ArrayList<>(Arrays.asList(10, 3, 4, 46, 57));
   /** 104 Fade */
   public static final ArrayList<Integer> presets4 = new ArrayList<>(Arrays.asList(16, 13, 14, 19, 47));
   /** 105 Shape */
   public static final ArrayList<Integer> presets5 = new ArrayList<>(Arrays.asList(1, 2, 30, 43, 26));
   /** 106 Wave */
   public static final ArrayList<Integer> presets6 = new ArrayList<>(Arrays.asList(31, 40, 56, 55, 33));
   /** 107 Glitch */
   public static final ArrayList<Integer> presets7 = new ArrayList<>(Arrays.asList(15, 52, 54, 22, 23));
   /** 108 Slide */
   public static final ArrayList<Integer> presets8 = new ArrayList<>(Arrays.asList(27, 21, 20, 45, 58));
   /** 109 Fun */
   public static final ArrayList<Integer> presets9 = new ArrayList<>(Arrays.asList(0, 42, 49, 53, 44));

   private PresetLists() {
   }
}
