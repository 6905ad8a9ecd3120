package uk.co.ralvavio.nbrownapp.sizeguide;

// Type the generated component is cast to before injecting SizeGuideActivity.
public interface SizeGuideComponent {
}
