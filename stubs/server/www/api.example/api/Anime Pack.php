{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Anime Sakura",
     "publisher": "http://images.example//upload//anime.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Anime Ronin",
     "publisher": "http://images.example//upload//anime.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
