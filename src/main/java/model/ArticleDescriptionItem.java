package model;

/** The description screen's header or one of its sections. */
public class ArticleDescriptionItem extends Article {
    public ArticleDescriptionItem(String title, String image, String description) {
        // Id, type, date and recipe fields are always 0 or null; the adapter supplies the header's
        // date.
        super(0, 0, null, title, image, description, 0, 0);
    }
}
