/*
 * Hands out the default skin for each widget kind, building a new instance on every call so no
 * skin object is shared between components. Frame, Panel and ModalFrame use it through
 * Skin.defaultSkinLoader when they set their own skins.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.snail.widgets.BarSkin;
import valnofen.j2meui.snail.widgets.ButtonSkin;
import valnofen.j2meui.snail.widgets.CheckBoxSkin;
import valnofen.j2meui.snail.widgets.HScrollBarSkin;
import valnofen.j2meui.snail.widgets.LabelSkin;
import valnofen.j2meui.snail.widgets.MenuItemSkin;
import valnofen.j2meui.snail.widgets.MenuSkin;
import valnofen.j2meui.snail.widgets.MultilineLabelSkin;
import valnofen.j2meui.snail.widgets.TextBoxSkin;
import valnofen.j2meui.snail.widgets.VScrollBarSkin;

/**
 * The class and its methods are not final and Skin.defaultSkinLoader is public, so a subclass
 * assigned there supplies the skins for components created afterwards.
 */
public class DefaultSkinLoader{
	public Skin getDefaultFrameSkin(){
		return new FrameSkin();
	}
	public Skin getDefaultPanelSkin(){
		return new PanelSkin();
	}
	public Skin getDefaultButtonSkin(){
		return new ButtonSkin();
	}
	public Skin getDefaultCheckBoxSkin(){
		return new CheckBoxSkin();
	}
	public Skin getDefaultTextBoxSkin(){
		return new TextBoxSkin();
	}
	public Skin getDefaultBarSkin(){
		return new BarSkin();
	}
	public Skin getDefaultMenuSkin(){
		return new MenuSkin();
	}
	public Skin getDefaultMenuItemSkin(){
		return new MenuItemSkin();
	}
	public Skin getDefaultHScrollBarSkin(){
		return new HScrollBarSkin();
	}
	public Skin getDefaultVScrollBarSkin(){
		return new VScrollBarSkin();
	}
	public Skin getDefaultLabelSkin(){
		return new LabelSkin();
	}
	public Skin getDefaultMultilineLabelSkin(){
		return new MultilineLabelSkin();
	}
}
