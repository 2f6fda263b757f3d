package model;

/** A card on the article recipes screen: the article's header, or a section with its recipe id. */
public class ArticleRecipe extends Article {
    public ArticleRecipe(String name, String date, String image, String description, int recipeId, int recipeType) {
        super(0, 0, date, name, image, description, recipeId, recipeType);
    }

    /**
     * Same value as getTitle, since the constructor stores name as the title.
     */
    public String getName() {
        return getTitle();
    }
}
