/*
 * An immutable recipe row built by ArticleDatabase.getRecipe: the video id, the instruction text
 * and the packed ingredient string, all kept as read, with no parsing.
 */
package models;

public class Recipe {
    private final String videoId, instructions, ingredients;

    /** ingredients: "quantity|unit|name" entries joined by commas. */
    public Recipe(String videoId, String instructions, String ingredients) {
        this.videoId = videoId;
        this.instructions = instructions;
        this.ingredients = ingredients;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getIngredients() {
        return ingredients;
    }
}
