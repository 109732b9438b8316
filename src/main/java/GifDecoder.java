/**
 * Held by ShowFormSkin and WaitFormSkin for an animated GIF; they call nothing on it, so it has no
 * members yet.
 */
class GifDecoder
{
}
