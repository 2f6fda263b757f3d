/*
 * An immutable row shared by article lists and article sections. ArticleDatabase fills it from
 * both tables using the same column order, and the subclasses pass 0 or null for the fields they
 * do not use.
 */
package model;

public class Article {
    /**
     * recipeId and recipeType are 0 for rows from the articles table, and id and type are 0 for
     * section rows.
     */
    private final int id, type, recipeId, recipeType;
    private final String date, title, image, description;

    public Article(int id, int type, String date, String title, String image, String description, int recipeId, int recipeType) {
        this.id = id;
        this.type = type;
        this.date = date;
        this.title = title;
        this.image = image;
        this.description = description;
        this.recipeId = recipeId;
        this.recipeType = recipeType;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public int getRecipeType() {
        return recipeType;
    }
}
