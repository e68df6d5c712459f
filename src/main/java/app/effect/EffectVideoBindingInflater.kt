/*
 * Supplies the FragmentEffectVideoBinding inflate function, by delegation, that EffectToolFragment
 * hands to its base class.
 */
package app.effect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvetor.videoslideshow.videomaker.databinding.FragmentEffectVideoBinding

object EffectVideoBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentEffectVideoBinding by FragmentEffectVideoBinding::inflate
